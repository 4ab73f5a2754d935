/*
 * Filters files by passing each child, together with the file name fixed at construction, to
 * MsGuideManager.isNotUnzipDirectory.
 */
package com.talberix.guides.domain.ms;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter {
    public final String fileName;

    public FileNameFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean accept(File child) {
        return MsGuideManager.isNotUnzipDirectory(child, fileName);
    }
}
