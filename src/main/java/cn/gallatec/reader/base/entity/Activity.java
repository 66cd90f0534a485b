/*
 * JPA entity for an activity with a title, content and a start and end time, plus the inherited
 * id, status and timestamps.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import java.time.LocalDateTime;

import lombok.Data;

@Data
@Entity
public class Activity extends BaseEntity {

  private String title;
  private String content;
  private LocalDateTime startTime;
  private LocalDateTime endTime;
}
