package com.valdanix.dto;

/**
 * JSON reply of the czytj endpoints: rc 0 is success, any other rc comes with an err text.
 */
public class Result {
    private int rc;
    private String err;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
