package com.valdanix.util.kafka.producer;

/**
 * Settings of a SimpleProcuder: comma-separated bootstrap servers and an optional client id.
 */
public class SimpleProducerConfig {
    private final String bootstrapServers;
    private final String clientId;

    public SimpleProducerConfig(String bootstrapServers, String clientId) {
        this.bootstrapServers = bootstrapServers;
        this.clientId = clientId;
    }

    public String getBootstrapServers() {
        return bootstrapServers;
    }

    public String getClientId() {
        return clientId;
    }
}
