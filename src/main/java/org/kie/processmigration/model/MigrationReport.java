/*
 * Persistent outcome of migrating one process instance, recording whether it succeeded, its start
 * and end times and its log lines. Each report belongs to a Migration, whose mapping fills the
 * migration_id column of migration_reports. Logs sit in a separate table keyed by report_id and
 * load eagerly through one subselect.
 */
package org.kie.processmigration.model;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Entity
@Table(name = "migration_reports")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class MigrationReport {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long processInstanceId;

    private Boolean successful;

    private Instant startDate;

    private Instant endDate;

    /**
     * The column limits each log line to 4000 characters, and on a new report the list starts
     * empty, not null.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @CollectionTable(name = "migration_report_logs", joinColumns = @JoinColumn(name = "report_id"))
    @Column(name = "log_line", length = 4000)
    private List<String> logs = new ArrayList<>();
}
