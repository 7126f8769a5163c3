package app.table;

/**
 * What an action or job works on: the network.
 */
public class Options {
    private final Network network;

    public Options(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }
}
