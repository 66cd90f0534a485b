/*
 * Mapped superclass that gives every entity an identity-generated id, a status stored as its enum
 * name, and creation and modification timestamps filled in by Hibernate.
 */
package cn.gallatec.reader.base.entity;

import cn.gallatec.reader.base.enums.BaseStatusEnum;

import jakarta.persistence.*;

import java.time.LocalDateTime;

import lombok.Data;
import org.hibernate.annotations.*;

@Data
@MappedSuperclass
public abstract class BaseEntity {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  @Enumerated(EnumType.STRING)
  private BaseStatusEnum status;

  @CreationTimestamp
  @Column(updatable = false)
  private LocalDateTime gmtCreated;

  @UpdateTimestamp
  private LocalDateTime gmtModified;

  /**
   * Runs only before the first insert, so any status the caller set is replaced by NORMAL; later
   * updates keep whatever status is set.
   */
  @PrePersist
  void normalOnSave() {
    status = BaseStatusEnum.NORMAL;
  }
}
