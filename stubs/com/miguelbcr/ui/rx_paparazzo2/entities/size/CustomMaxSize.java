// Stands in for RxPaparazzo's CustomMaxSize (com.miguelbcr.ui.rx_paparazzo2.entities.size), which no registry
// serves: scales a picked image so its longer side is at most maxImageSize pixels.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public class CustomMaxSize extends Size {
    private final int maxImageSize;

    public CustomMaxSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public int getMaxImageSize() {
        return maxImageSize;
    }
}
