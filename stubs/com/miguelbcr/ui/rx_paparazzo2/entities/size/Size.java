// Stands in for RxPaparazzo's Size (com.miguelbcr.ui.rx_paparazzo2.entities.size), which no registry serves: the
// size a picked image is scaled down to.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public abstract class Size {
}
