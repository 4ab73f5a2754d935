/*
 * Retrofit interface with a single POST call that sends a caller-built request body to the
 * feedback endpoint.
 */
package com.talberix.core.api.service;

import com.talberix.core.api.response.FeedbackResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface FeedbackService {

    @POST("/ms/feedback")
    Call<FeedbackResponse> submitFeedback(@Body RequestBody body);
}
