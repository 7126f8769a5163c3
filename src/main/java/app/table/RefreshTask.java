/*
 * Runnable that calls refresh on its host each time it runs.
 */
package app.table;

class RefreshTask implements Runnable {
    private final Refresher host;
    
    RefreshTask(Refresher host) {
        this.host = host;
    }

    public void run() {
        host.refresh();
    }
}
