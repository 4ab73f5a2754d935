/*
 * Retrofit turns this interface into the order request; the bean is serialised as the body, and
 * the caller executes or enqueues the returned Call.
 */
package com.talberix.pay.api;

import com.talberix.core.api.response.CommonResponse;
import com.talberix.pay.bean.AppPayOrderDto;
import com.talberix.pay.bean.AppPayRequestBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the donation order: the server answers with the parameters the chosen
 * payment app needs.
 */
public interface DonateLogicService {
    @POST("/app/pay/order")
    Call<CommonResponse<AppPayOrderDto>> createPayOrder(@Body AppPayRequestBean body);
}
