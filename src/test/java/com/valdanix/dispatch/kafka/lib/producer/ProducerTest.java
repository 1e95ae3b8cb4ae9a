/*
 * Tests Kafka sending against the in-process broker. The Producer bean must deliver a record to
 * topic dispatch, and a SimpleProcuder started with a client id must register that id.
 */
package com.valdanix.dispatch.kafka.lib.producer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdanix.dispatch.DispatchTestBase;
import com.valdanix.util.kafka.producer.SimpleProcuder;
import com.valdanix.util.kafka.producer.SimpleProducerConfig;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

class ProducerTest extends DispatchTestBase {
    @Autowired
    Producer producer;
    @Autowired
    EmbeddedKafkaBroker broker;

    @Test
    void produceDeliversRecord() {
        try (Consumer<String, String> consumer = new KafkaConsumer<>(KafkaTestUtils.consumerProps("test", "false", broker), new StringDeserializer(), new StringDeserializer())) {
            // Subscribing before producing means the consumer already has the topic's partitions
            // when the record arrives, so getSingleRecord can find it.
            broker.consumeFromAnEmbeddedTopic(consumer, "dispatch");
            producer.produce(new ProducerRecord<>("dispatch", "k1", "v1"));
            ConsumerRecord<String, String> record = KafkaTestUtils.getSingleRecord(consumer, "dispatch");
            assertEquals("k1", record.key());
            assertEquals("v1", record.value());
        }
    }

    @Test
    void startSetsClientIdWhenGiven() {
        SimpleProcuder named = new SimpleProcuder(new SimpleProducerConfig(broker.getBrokersAsString(), "dispatch-test"));
        named.start();
        // The client id shows up as the client-id tag on the producer's metrics, so the check
        // needs no record to be sent.
        assertTrue(named.getProducer().metrics().keySet().stream().anyMatch(m -> "dispatch-test".equals(m.tags().get("client-id"))));
        // This producer was built outside the Spring context, so the test closes it itself.
        named.getProducer().close();
    }
}
