package net.caldetia.pro.service.main;

/**
 *  客户 Api
 */

public interface CustomerServer {
}
