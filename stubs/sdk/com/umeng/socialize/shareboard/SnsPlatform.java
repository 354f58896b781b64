// Stand-in for Umeng's SnsPlatform: one entry of the share board (the app reads the picked SHARE_MEDIA instead).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
