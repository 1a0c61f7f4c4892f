/*
 * Embeddable execution settings of a migration: whether it runs synchronously or asynchronously,
 * where to send a callback and when to start, plus the status values a migration moves through.
 * The nested converter stores the callback URI as text in one column and rebuilds it on load, and
 * null passes through unchanged both ways.
 */
package org.kie.processmigration.model;

import java.net.URI;
import java.time.Instant;

import javax.persistence.AttributeConverter;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Embeddable
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class Execution {

    public enum ExecutionType {
        SYNC, ASYNC
    }

    public enum ExecutionStatus {
        CREATED, SCHEDULED, STARTED, COMPLETED, FAILED, CANCELLED
    }

    @Enumerated(EnumType.STRING)
    @Column(name = "execution_type")
    private ExecutionType type;

    @Convert(converter = UriConverter.class)
    private URI callbackUrl;

    /**
     * Only matters for ASYNC: Migration's constructor marks the run SCHEDULED when this time is
     * later than the creation time.
     */
    private Instant scheduledStartTime;

    // Hibernate ORM 5 has no basic type for java.net.URI: it is stored as its text
    public static class UriConverter implements AttributeConverter<URI, String> {

        @Override
        public String convertToDatabaseColumn(URI uri) {
            return uri == null ? null : uri.toString();
        }

        @Override
        public URI convertToEntityAttribute(String value) {
            return value == null ? null : URI.create(value);
        }
    }
}
