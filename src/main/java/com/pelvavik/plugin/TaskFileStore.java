package com.pelvavik.plugin;

import java.util.HashMap;

/**
 * 任务文件表 Default store of task files (two maps)
 */
public class TaskFileStore {
    /**
     * Holds the caller's two maps by reference, so changes on either side are shared.
     */
    public final HashMap tasks;
    public final HashMap files;

    public TaskFileStore(HashMap tasks, HashMap files) {
        this.tasks = tasks;
        this.files = files;
    }
}
