// Stands in for RxPaparazzo's FileData (com.miguelbcr.ui.rx_paparazzo2.entities), which no registry serves: the
// picked image file, or none when it exceeded the maximum file size. Only the members the project calls.
package com.miguelbcr.ui.rx_paparazzo2.entities;

import java.io.File;

public class FileData {
    private final File file;
    private final boolean exceededMaxFileSize;

    public FileData(File file, boolean exceededMaxFileSize) {
        this.file = file;
        this.exceededMaxFileSize = exceededMaxFileSize;
    }

    public File getFile() {
        return file;
    }

    public boolean isExceededMaxFileSize() {
        return exceededMaxFileSize;
    }
}
