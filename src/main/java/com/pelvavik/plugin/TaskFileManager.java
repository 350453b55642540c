package com.pelvavik.plugin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 *  任务文件管理 Task file management
 *
 */
public class TaskFileManager {
    public final TaskFileStore defFileManager = new TaskFileStore(new HashMap(), new HashMap());

    /**
     * 移除文件 Remove file
     */
    public void deleteTaskFile(AdRequest task) throws IOException {
        File file = task.getFile();
        if (file != null && file.exists() && !file.delete()) {
            throw new IOException("Delete file failed!");
        }
    }

    /**
     * 是否下载任务所需文件 Whether to download the files required by the task
     */
    public boolean shouldDownload(AdRequest task) {
        ProcessInit.getInstance().config.getClass();
        // 未设置时默认 true  Default true
        Boolean isDownload = task.downloadEnabled;
        return isDownload != null ? isDownload.booleanValue() : true;
    }
}
