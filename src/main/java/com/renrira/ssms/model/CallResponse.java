/*
 * Logout reply; success stays false when the JSON lacks the key.
 */
package com.renrira.ssms.model;

public class CallResponse {

    private boolean success;

    public boolean isSuccess() { return success; }
}
