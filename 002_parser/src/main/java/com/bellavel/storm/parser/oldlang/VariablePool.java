/*
 * Issues sequential names A1, A2 and so on, and records each one until reloadPool resets the
 * counter and the list.
 */
package com.bellavel.storm.parser.oldlang;

import java.util.ArrayList;

public class VariablePool {

    private ArrayList pool;
    private int poolCount;

    public VariablePool() {
        pool = new ArrayList();
        poolCount = 0;
    }

    public String getVariable() {
        // The pre-increment makes the first name A1, not A0.
        String newVar = "A" + (++poolCount);
        pool.add(newVar);
        return newVar;
    }

    public ArrayList getPool() {
        return pool;
    }

    public int getPoolCount() {
        return poolCount;
    }

    public void reloadPool() {
        poolCount = 0;
        pool.clear();
    }
}
