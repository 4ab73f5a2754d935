/*
 * Static slot that holds one HttpClient shared across the process.
 */
package app.config;

import app.http.HttpClient;

public final class ServiceHolder {

    public static HttpClient service;
}
