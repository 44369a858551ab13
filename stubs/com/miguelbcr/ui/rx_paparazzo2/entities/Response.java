// Stands in for RxPaparazzo's Response (com.miguelbcr.ui.rx_paparazzo2.entities), which no registry serves: the
// screen that asked, the picked data and the activity result code. Only the members the project calls.
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {
    private final T targetUI;
    private final D data;
    private final int resultCode;

    public Response(T targetUI, D data, int resultCode) {
        this.targetUI = targetUI;
        this.data = data;
        this.resultCode = resultCode;
    }

    public D data() {
        return data;
    }

    public int resultCode() {
        return resultCode;
    }
}
