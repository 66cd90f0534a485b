/*
 * JPA entity holding one aggregated count per day, channel, read, grade and event type; its
 * all-args constructor follows the argument order of the constructor expression in
 * UserEventRepository.countOnWorksOf.
 */
package cn.gallatec.reader.base.entity;

import cn.gallatec.reader.common.enums.GradeEnum;

import jakarta.persistence.*;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
public class ExampleStatistics extends BaseEntity {

  private String day;
  private String channel;
  private Long readId;
  private String title;
  @Enumerated(EnumType.STRING)
  private GradeEnum grade;
  private String type;
  private Long count;
}
