/*
 * JPA entity pointing at a user read by id, with a sort position.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class RecommendRead extends BaseEntity {

  private Long readId;
  private Integer sort;
}
