package com.zensalio.judicialzjm.common;

import android.Manifest;

/**
 * 代码片段类.
 *
 */
public class Snippet {
    /** 文件读取权限. */
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission
            .READ_EXTERNAL_STORAGE;

}
