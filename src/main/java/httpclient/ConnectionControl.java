/*
 * Deprecated callbacks for handing a request its ConnectionRequest and its ReleaseTrigger.
 */
package httpclient;

import httpconn.ConnectionRequest;
import httpconn.ReleaseTrigger;

@Deprecated
public interface ConnectionControl {
    void setConnectionRequest(ConnectionRequest connectionRequest);

    void setReleaseTrigger(ReleaseTrigger releaseTrigger);
}
