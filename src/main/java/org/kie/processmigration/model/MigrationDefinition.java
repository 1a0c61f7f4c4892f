/*
 * Embeddable migration request holding the plan id, the KIE server id, the process instance ids to
 * migrate and optional execution settings. Instance ids sit in their own table joined by
 * migration_id and load eagerly with one subselect. The list starts empty rather than null.
 */
package org.kie.processmigration.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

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
public class MigrationDefinition {

    private Long planId;

    private String kieServerId;

    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @CollectionTable(name = "migration_process_instances", joinColumns = @JoinColumn(name = "migration_id"))
    @Column(name = "process_instance_id")
    private List<Long> processInstanceIds = new ArrayList<>();

    /**
     * When null, both Migration and MigrationResource treat the run as not ASYNC.
     */
    @Embedded
    private Execution execution;
}
