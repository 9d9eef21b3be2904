/*
 * Declares an empty interface: it has no methods, so implementing it adds no obligations.
 */
package com.pelvobex.gao7wallpaper.model;

public interface IUdbModel {
}
