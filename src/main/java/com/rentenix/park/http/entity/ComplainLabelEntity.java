/*
 * Complaint label pairing an integer id with its text.
 */
package com.rentenix.park.http.entity;

public class ComplainLabelEntity {
    public int    labelId;
    public String label;
}
