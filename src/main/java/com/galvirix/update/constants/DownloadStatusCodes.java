/*
 * Distinct integer codes for download stages; DownloadDialog switches on them to pick its
 * reaction.
 */
package com.galvirix.update.constants;

public interface DownloadStatusCodes {

    int STATUS_START = 101;
    int STATUS_PROGRESS = 102;
    int STATUS_FINISH = 103;
    int STATUS_SUCCESS = 104;
    int STATUS_ERROR = 105;
    int STATUS_STOP = 106;
}
