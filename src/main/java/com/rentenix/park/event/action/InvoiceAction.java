/*
 * Event subclass that passes its type and payload straight to REventAction.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 发票事件：type为"INVOICE_INSERT"
 */
public class InvoiceAction extends REventAction {

    public InvoiceAction(String type, Object data) {
        super(type, data);
    }
}
