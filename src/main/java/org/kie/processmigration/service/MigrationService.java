/*
 * Validates, stores and runs migrations of process instances on a KIE Server, and answers queries
 * and cancellations about them. submit checks the plan and the server, persists a Migration and
 * either migrates at once in the same transaction or schedules a Quartz MigrationJob keyed by the
 * migration id; that job later calls run and then callback. migrate drives the state changes,
 * start and then complete or fail, around the KieService call and stores its reports. cancel
 * consults both the stored status and the scheduler's running jobs.
 */
package org.kie.processmigration.service;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.ClientErrorException;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;

import org.jboss.logging.Logger;
import org.kie.processmigration.model.Execution;
import org.kie.processmigration.model.Execution.ExecutionStatus;
import org.kie.processmigration.model.Execution.ExecutionType;
import org.kie.processmigration.model.Migration;
import org.kie.processmigration.model.MigrationDefinition;
import org.kie.processmigration.model.MigrationReport;
import org.kie.processmigration.model.Plan;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.narayana.jta.QuarkusTransaction;

@ApplicationScoped
public class MigrationService {

    private static final Logger LOG = Logger.getLogger(MigrationService.class);

    private final HttpClient client = HttpClient.newHttpClient();

    @Inject
    KieService kieService;

    @Inject
    Scheduler scheduler;

    @Inject
    ObjectMapper mapper;

    public List<Migration> findAll() {
        return Migration.listAll();
    }

    public Migration get(Long id) {
        Migration migration = Migration.findById(id);
        if (migration == null) {
            throw new NotFoundException("Migration not found: " + id);
        }
        return migration;
    }

    public List<MigrationReport> getResults(Long id) {
        return get(id).getReports();
    }

    /**
     * Stores the migration, then runs it now (SYNC) or hands it to a Quartz job (ASYNC). The job is scheduled once the
     * migration is committed, so that the scheduler, which is signalled at once, finds it.
     */
    public Migration submit(MigrationDefinition definition) throws SchedulerException {
        // A missing planId and an id with no stored plan both end in 400 before anything is
        // stored.
        if (definition.getPlanId() == null || Plan.findById(definition.getPlanId()) == null) {
            throw new BadRequestException("Plan not found: " + definition.getPlanId());
        }
        if (!kieService.hasKieServer(definition.getKieServerId())) {
            throw new BadRequestException("KIE Server not found: " + definition.getKieServerId());
        }
        Migration migration = new Migration(definition);
        Execution execution = definition.getExecution();
        if (execution != null && ExecutionType.ASYNC.equals(execution.getType())) {
            // Commits the migration in its own transaction first, which also fixes the id the job
            // key is made from.
            QuarkusTransaction.run(migration::persist);
            // The trigger and the job share the name made from the migration id.
            TriggerBuilder<Trigger> trigger = TriggerBuilder.newTrigger().withIdentity(jobKey(migration).getName());
            if (ExecutionStatus.SCHEDULED.equals(migration.getStatus())) {
                trigger.startAt(Date.from(execution.getScheduledStartTime()));
            } else {
                trigger.startNow();
            }
            JobDetail job = JobBuilder.newJob(MigrationJob.class).withIdentity(jobKey(migration)).build();
            scheduler.scheduleJob(job, trigger.build());
        } else {
            // SYNC, or no execution given: storing and migrating share one transaction, and
            // because migrate catches failures, the migration is stored with its final status.
            QuarkusTransaction.run(() -> {
                migration.persist();
                migrate(migration);
            });
        }
        return migration;
    }

    /**
     * Runs a migration that a Quartz job started.
     */
    @Transactional
    public Migration run(Long id) {
        Migration migration = get(id);
        migrate(migration);
        return migration;
    }

    @Transactional
    public Migration cancel(Long id) throws SchedulerException {
        Migration migration = get(id);
        // a running job's migration stays CREATED until its transaction commits: the scheduler knows that it has started
        boolean running = scheduler.getCurrentlyExecutingJobs().stream()
                .anyMatch(job -> jobKey(migration).equals(job.getJobDetail().getKey()));
        // A job found running counts as STARTED whatever the stored status says.
        ExecutionStatus status = running ? ExecutionStatus.STARTED : migration.getStatus();
        // Only CREATED and SCHEDULED pass; anything else, for example COMPLETED or CANCELLED, ends
        // in 409.
        if (!ExecutionStatus.CREATED.equals(status) && !ExecutionStatus.SCHEDULED.equals(status)) {
            throw new ClientErrorException("Migration " + id + " is " + status + " and cannot be cancelled",
                    Response.Status.CONFLICT);
        }
        // Removes the pending job; a SYNC migration has none, and Quartz's deleteJob then returns
        // false.
        scheduler.deleteJob(jobKey(migration));
        return migration.cancel();
    }

    /**
     * POSTs the migration's JSON to its callback URL, if it has one.
     */
    public void callback(Migration migration) {
        Execution execution = migration.getDefinition().getExecution();
        URI callbackUrl = execution == null ? null : execution.getCallbackUrl();
        if (callbackUrl == null) {
            return;
        }
        try {
            HttpRequest request = HttpRequest.newBuilder(callbackUrl)
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofByteArray(mapper.writeValueAsBytes(migration)))
                    .build();
            // Waits for the response but ignores its status and body.
            client.send(request, HttpResponse.BodyHandlers.discarding());
        } catch (Exception e) {
            LOG.warnf(e, "Unable to send migration %s to its callback URL %s", migration.getId(), callbackUrl);
        }
    }

    private void migrate(Migration migration) {
        MigrationDefinition definition = migration.getDefinition();
        Plan plan = Plan.findById(definition.getPlanId());
        migration.start();
        try {
            List<MigrationReport> reports = kieService.migrate(definition.getKieServerId(), plan, definition.getProcessInstanceIds());
            migration.getReports().addAll(reports);
            // The flag is true when any report is not successful, a null counting as unsuccessful;
            // for example, reports for instances 1 and 100, true and false, give true.
            migration.complete(reports.stream().anyMatch(report -> !Boolean.TRUE.equals(report.getSuccessful())));
        } catch (Exception e) {
            LOG.warnf("Migration %s failed: %s", migration.getId(), e.getMessage());
            // A thrown exception, as when the server cannot be reached, fails the migration
            // instead of propagating.
            migration.fail(e);
        }
    }

    private static JobKey jobKey(Migration migration) {
        // The key name is the id in decimal, for example 42 gives "42", which MigrationJob parses
        // back.
        return JobKey.jobKey(String.valueOf(migration.getId()));
    }
}
