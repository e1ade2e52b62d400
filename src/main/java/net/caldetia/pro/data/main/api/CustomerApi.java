/*
 * Empty Retrofit interface that declares no endpoints, so a proxy created from it has no requests.
 */
package net.caldetia.pro.data.main.api;

public interface CustomerApi {
}
