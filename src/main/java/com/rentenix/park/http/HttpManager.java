/*
 * Eager singleton that owns one Retrofit service proxy for each API area. All seven are built in
 * init from a single shared RetrofitClient. Callers get proxies through the getters. reInit
 * replaces every proxy with ones from a new client. Any reference obtained earlier still points at
 * the old proxy, so fetch through a getter at each use rather than keeping one.
 */
package com.rentenix.park.http;

import com.rentenix.park.http.retrofit.RetrofitClient;
import com.rentenix.park.http.service.AppApiService;
import com.rentenix.park.http.service.ComplainApiService;
import com.rentenix.park.http.service.InvoiceApiService;
import com.rentenix.park.http.service.MonthCardApiService;
import com.rentenix.park.http.service.OrderApiService;
import com.rentenix.park.http.service.ParkApiService;
import com.rentenix.park.http.service.UserApiService;

public class HttpManager {
    /**
     * Built during class initialisation, so the first use of HttpManager also creates the
     * RetrofitClient and every proxy.
     */
    private static HttpManager instance = new HttpManager();

    private AppApiService        appApiService;
    private UserApiService       userApiService;
    private ParkApiService       parkApiService;
    private OrderApiService      orderApiService;
    private InvoiceApiService    invoiceApiService;
    private ComplainApiService   complainApiService;
    private MonthCardApiService  monthCardApiService;

    public MonthCardApiService getMonthCardApiService() {
        return monthCardApiService;
    }

    private HttpManager() {
        init();
    }

    public static HttpManager getInstance() {
        return instance;
    }

    private void init() {
        // One client per init call; all seven services created below share it.
        RetrofitClient retrofitClient = new RetrofitClient();
        appApiService = retrofitClient.createApiService(AppApiService.class);
        userApiService = retrofitClient.createApiService(UserApiService.class);
        parkApiService = retrofitClient.createApiService(ParkApiService.class);
        orderApiService = retrofitClient.createApiService(OrderApiService.class);
        invoiceApiService = retrofitClient.createApiService(InvoiceApiService.class);
        complainApiService = retrofitClient.createApiService(ComplainApiService.class);
        monthCardApiService = retrofitClient.createApiService(MonthCardApiService.class);
    }

    /**
     * Calls the same init as the constructor, swapping every field for a proxy from a fresh
     * RetrofitClient.
     */
    public void reInit() {
        init();
    }

    public AppApiService getAppApiService() {
        return appApiService;
    }

    public UserApiService getUserApiService() {
        return userApiService;
    }

    public ParkApiService getParkApiService() {
        return parkApiService;
    }

    public OrderApiService getOrderApiService() {
        return orderApiService;
    }

    public InvoiceApiService getInvoiceApiService() {
        return invoiceApiService;
    }

    public ComplainApiService getComplainApiService() {
        return complainApiService;
    }
}
