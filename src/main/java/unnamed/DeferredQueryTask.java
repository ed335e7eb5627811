/*
 * Defers a store query. When called, it first prepares the owner's client and then queries the
 * client's store with the held key, value and type, returning the query result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredQueryTask implements Callable {
    public DeferredQueryTask(QueryService owner, String key, String value, String type) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.type = type;
    }


    @Override
    public final Object call() throws Exception {
        QueryService.getClient(owner).prepare();
        return QueryService.getClient(owner).getStore().query(key, value, type);
    }

    public final String key;
    public final String value;
    public final String type;
    public final QueryService owner;
}
