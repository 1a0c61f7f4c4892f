/*
 * Persistent migration record built from a submitted definition, holding its lifecycle status,
 * timestamps and per-instance reports. The constructor picks the first status. Then start,
 * complete, fail and cancel each set the status, stamp their own time and return this so calls can
 * chain. Reports load eagerly with one subselect and are saved or deleted along with the migration
 * through the migration_id column.
 */
package org.kie.processmigration.model;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

import org.kie.processmigration.model.Execution.ExecutionStatus;
import org.kie.processmigration.model.Execution.ExecutionType;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Entity
@Table(name = "migrations")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class Migration extends PanacheEntityBase {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Embedded
    private MigrationDefinition definition;

    @Enumerated(EnumType.STRING)
    private ExecutionStatus status;

    private Instant createdAt;

    private Instant startedAt;

    private Instant finishedAt;

    private Instant cancelledAt;

    /**
     * fail copies the exception message here, and the column is sized for 4000 characters.
     */
    @Column(length = 4000)
    private String errorMessage;

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @JoinColumn(name = "migration_id")
    private List<MigrationReport> reports = new ArrayList<>();

    public Migration() {
    }

    /**
     * definition must not be null. Example: ASYNC with a start one hour after now gives SCHEDULED,
     * while SYNC, no execution, no start time, or a start at or before now gives CREATED.
     */
    public Migration(MigrationDefinition definition) {
        this.definition = definition;
        this.createdAt = Instant.now();
        Execution execution = definition.getExecution();
        if (execution != null && ExecutionType.ASYNC.equals(execution.getType())
                && execution.getScheduledStartTime() != null && execution.getScheduledStartTime().isAfter(createdAt)) {
            this.status = ExecutionStatus.SCHEDULED;
        } else {
            this.status = ExecutionStatus.CREATED;
        }
    }

    public Migration start() {
        this.status = ExecutionStatus.STARTED;
        this.startedAt = Instant.now();
        return this;
    }

    public Migration complete(Boolean hasErrors) {
        this.finishedAt = Instant.now();
        // A null hasErrors counts as no errors and gives COMPLETED; only TRUE gives FAILED.
        this.status = Boolean.TRUE.equals(hasErrors) ? ExecutionStatus.FAILED : ExecutionStatus.COMPLETED;
        return this;
    }

    public Migration fail(Exception e) {
        this.finishedAt = Instant.now();
        this.status = ExecutionStatus.FAILED;
        // e must not be null, and an exception without a message leaves errorMessage null.
        this.errorMessage = e.getMessage();
        return this;
    }

    public Migration cancel() {
        this.cancelledAt = Instant.now();
        this.status = ExecutionStatus.CANCELLED;
        return this;
    }
}
