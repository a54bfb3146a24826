/*
 * A plain Thread that runs the given task; AuthorizationInterceptor starts one per token refresh.
 */
package network.interceptor

class RefreshThread(runnable: Runnable) : Thread(runnable)
