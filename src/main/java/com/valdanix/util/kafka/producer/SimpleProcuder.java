/*
 * Wraps one KafkaProducer with String keys and values. The constructor only stores the config.
 * start() builds the producer from the bootstrap servers and, if set, the client id. getProducer()
 * returns that producer, or null before start() has run.
 */
package com.valdanix.util.kafka.producer;

import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.serialization.StringSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one Kafka producer of String keys and values, created by start() from the config.
 */
public class SimpleProcuder {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleProcuder.class);

    private final SimpleProducerConfig config;
    private KafkaProducer<String, String> producer;

    public SimpleProcuder(SimpleProducerConfig config) {
        this.config = config;
    }

    public void start() {
        Properties props = new Properties();
        props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, config.getBootstrapServers());
        // Without a client id Kafka names the producer itself.
        if (config.getClientId() != null) {
            props.put(ProducerConfig.CLIENT_ID_CONFIG, config.getClientId());
        }
        // String serializers for both key and value match the KafkaProducer<String, String> type,
        // and the config has no setting to change them.
        props.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class);
        props.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class);
        producer = new KafkaProducer<>(props);
        LOGGER.info("kafka producer started, bootstrap servers: {}", config.getBootstrapServers());
    }

    public KafkaProducer<String, String> getProducer() {
        return producer;
    }
}
