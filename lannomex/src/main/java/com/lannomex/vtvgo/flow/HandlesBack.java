package com.lannomex.vtvgo.flow;

public interface HandlesBack {

    /**
     * @return true if this object handled the back press, false otherwise
     */
    boolean onBackPressed();
}
