/*
 * String keys shared by the update dialogs and the download code: bundle keys for the update bean
 * and the download broadcast data, the broadcast action, and the preferences file name with its
 * entries.
 */
package com.galvirix.update.constants;

public interface UpdateKeys {


    String KEY_UPDATE_MODEL = "update_model";

    String KEY_DOWNLOAD_URL = "download_url";

    String KEY_DOWNLOAD_FOLDER_NAME = "download_folder_name";

    String KEY_DOWNLOAD_FILE_NAME = "download_file_name";

    /**
     * Action that DownloadDialog registers its receiver for, so it gets the download status
     * broadcasts.
     */
    String KEY_DOWNLOAD_STATUS_MESSAGE_ACTION = "download_status_message_action";

    String KEY_DOWNLOAD_START = "download_start";

    String KEY_DOWNLOAD_PROGRESS = "download_progress";

    String KEY_DOWNLOAD_SUCCESS = "download_success";

    String KEY_DOWNLOAD_COMPLETED = "download_completed";

    String KEY_DOWNLOAD_ERROR = "download_error";

    /**
     * Bundle key of the int status code, one of DownloadStatusCodes, that onDownloadStatus
     * switches on.
     */
    String KEY_DOWNLOAD_START_KEY = "download_start_key";

    String KEY_UPDATE_SP = "update_sp";

    String KEY_UPDATE_DOWNLOAD_STATUS = "update_download_status";

    String KEY_UPDATE_STATUS = "update_status";

    String KEY_TIMESTAMP = "timestamp";

}
