package org.kie.processmigration.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.quartz.Job;
import org.quartz.JobExecutionContext;

/**
 * Quartz job of an ASYNC migration: its key is the migration id.
 */
@ApplicationScoped
public class MigrationJob implements Job {

    @Inject
    MigrationService migrationService;

    @Override
    public void execute(JobExecutionContext context) {
        Long id = Long.valueOf(context.getJobDetail().getKey().getName());
        migrationService.callback(migrationService.run(id));
    }
}
