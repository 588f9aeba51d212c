/*
 * Plain pair of an id and a name.
 */
package com.rentenix.park.http.entity;

public class MonthCardScopeEntity {
    public String id;
    public String name;
}
