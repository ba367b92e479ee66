package com.lorvaria.management.bean;

/**
 * One entry of the server's plaque (feature switch) config; functionType names the switch.
 */
public class PlaqueConfig {

    private int functionType;

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
