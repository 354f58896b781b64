// Stand-in for TakePhoto's InvokeListener: asked, before each TakePhoto call, whether it may go ahead now.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
