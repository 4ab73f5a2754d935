/*
 * Retrofit interface with a single GET call that fetches the app configuration for the app key
 * sent as a query parameter.
 */
package com.talberix.core.api.service;

import com.talberix.core.api.bean.AppConfigurationDto;
import com.talberix.core.api.response.CommonResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BasicLogicService {
    @GET("/app/config")
    Call<CommonResponse<AppConfigurationDto>> initAppConfig(@Query("appKey") String appKey);
}
