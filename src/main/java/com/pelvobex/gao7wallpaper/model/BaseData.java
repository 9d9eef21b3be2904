/*
 * Parses a JSON reply with Gson on construction and keeps both the raw text and the parsed object
 * for getData and getResponse.
 */
package com.pelvobex.gao7wallpaper.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BaseData<T> {
    private T Data;
    private String response;

    public BaseData(String response, Type type) {
        this.response = response;
        // Parsing happens in the constructor, so getData is ready at once; a Gson failure throws
        // out of new.
        RequestData(response, type);
    }

    public BaseData(String response) {
        this.response = response;
        getRequestData(response);
    }

    public T getRequestData(String response) {
        Gson gson = new Gson();
        Data = gson.fromJson(response, new TypeToken<T>() {
        }.getType());
        return Data;
    }

    public void RequestData(String response, Type type) {
        Gson gson = new Gson();
        // The Type argument carries full generics, e.g. from a TypeToken subclass.
        Data = gson.fromJson(response, type);
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
