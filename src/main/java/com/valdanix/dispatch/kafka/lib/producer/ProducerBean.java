/*
 * Builds the application's SimpleProcuder bean from Spring Boot's Kafka producer settings, passing
 * only the bootstrap servers and client id into SimpleProducerConfig. The producer is started
 * before it is returned, so components that inject it, such as Producer, receive an already
 * running instance.
 */
package com.valdanix.dispatch.kafka.lib.producer;

import com.google.common.base.Joiner;
import com.valdanix.util.kafka.producer.SimpleProcuder;
import com.valdanix.util.kafka.producer.SimpleProducerConfig;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.kafka.KafkaProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ProducerBean {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProducerBean.class);

    @Autowired
    private KafkaProperties kafkaProperties;
    
    @Bean
    public SimpleProcuder simpleProcuder() throws Exception {
        LOGGER.info(">>>>> init SimpleProcuder");

        Map<String, Object> properties = kafkaProperties.buildProducerProperties();

        // The setting is read as a list, so ["host1:9092", "host2:9092"] becomes
        // "host1:9092,host2:9092".
        String bootstrapServers = Joiner.on(",").join((List<String>) properties.get("bootstrap.servers"));
        Object value = properties.get("client.id");
        // When no client id is configured, null is passed on to the config.
        String clientId = value == null ? null : value.toString();

        SimpleProducerConfig config = new SimpleProducerConfig(bootstrapServers, clientId);
        SimpleProcuder procuder = new SimpleProcuder(config);
        procuder.start();

        return procuder;
    }
}
