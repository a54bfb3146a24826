/*
 * Base for requests that carry a body. It holds one HttpEntity and reports whether the Expect
 * header asks for a 100-continue reply.
 */
package httpclient;

import clientutils.CloneHelper;

import httpcore.EntityEnclosingRequest;
import httpcore.Header;
import httpcore.HttpEntity;

public abstract class EntityRequest extends BaseRequest implements EntityEnclosingRequest {
    private HttpEntity entity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EntityRequest entityRequest = (EntityRequest) super.clone();
        HttpEntity httpEntity = this.entity;
        // A non-null entity goes through CloneHelper.cloneEntity and the result replaces the
        // clone's field. A null entity stays null.
        if (httpEntity != null) {
            entityRequest.entity = (HttpEntity) CloneHelper.cloneEntity(httpEntity);
        }
        return entityRequest;
    }

    @Override
    public boolean expectContinue() {
        Header firstHeader = getFirstHeader("Expect");
        // Only the first Expect header counts, and the match ignores case, so 100-Continue also
        // returns true.
        return firstHeader != null && "100-continue".equalsIgnoreCase(firstHeader.getValue());
    }

    @Override
    public HttpEntity getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(HttpEntity httpEntity) {
        this.entity = httpEntity;
    }
}
