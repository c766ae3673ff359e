package io.github.tslamic.prem;

/** Stand-in for the billing library's purchase record; the billing stand-in never makes one. */
public class Purchase {
    public boolean isPurchased() {
        return false;
    }
}
