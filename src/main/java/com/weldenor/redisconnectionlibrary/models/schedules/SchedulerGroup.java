/*
 * Groups schedulers that share one command target, taking the target id and target kind from the
 * first scheduler. It derives a combined activity state, display name, target name and icon from
 * the list, and returns "" for the text values when the list is empty.
 */
package com.weldenor.redisconnectionlibrary.models.schedules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SchedulerGroup implements Serializable{

  private String targetId;
  private String target;
  private List<Scheduler> schedulers;

  public SchedulerGroup(Scheduler scheduler) {
    targetId = scheduler.getCommand().getTargetId();
    target = scheduler.getCommand().getTarget();
    schedulers = new ArrayList<>();
    schedulers.add(scheduler);
  }

  public boolean isScene() {
    return target.equals("scene");
  }

  public boolean isSingle() {
    return schedulers != null && schedulers.size() == 1;
  }

  public Scheduler.ActivityState getState() {
    int active = 0;
    int inactive = 0;
    for (Scheduler scheduler : schedulers) {
      if (scheduler.isActive()) {
        active++;
      } else {
        inactive++;
      }
      // Returns as soon as both counts are non-zero: for example, an active then an inactive
      // scheduler gives PARTIALLY_ACTIVE after two items. An empty list yields INACTIVE.
      if (active > 0 && inactive > 0) {
        return Scheduler.ActivityState.PARTIALLY_ACTIVE;
      }
    }
    return active > 0 ? Scheduler.ActivityState.ACTIVE : Scheduler.ActivityState.INACTIVE;
  }

  public String getName() {
    if (!schedulers.isEmpty()) {
      Scheduler scheduler = schedulers.get(0);
      // A one-element group shows the scheduler's own name, while a larger group shows the shared
      // target name.
      return isSingle() ? scheduler.getName(): scheduler.getTargetName();
    } else {
      return "";
    }
  }

  public String getTargetName() {
    if (!schedulers.isEmpty()) {
      Scheduler scheduler = schedulers.get(0);
      return scheduler.getTargetName();
    } else {
      return "";
    }
  }

  public String getIcon() {
    if (!schedulers.isEmpty()) {
      Scheduler scheduler = schedulers.get(0);
      return scheduler.getIcon();
    }
    return "";
  }
}
