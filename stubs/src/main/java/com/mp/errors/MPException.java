package com.mp.errors;

import java.util.Arrays;

/**
 * Stand-in for the outside error framework that AdminException and FormulaException extend; no
 * registry serves it. Unchecked, with a message made of the app code, the module code, the
 * number and the params, for example "STR-FRM-1 [ZZ]", and the cause kept.
 */
public class MPException extends RuntimeException {

    public MPException(String app, String module, int number, Exception cause, Object... params) {
        super(app + "-" + module + "-" + number + " " + Arrays.toString(params), cause);
    }
}
