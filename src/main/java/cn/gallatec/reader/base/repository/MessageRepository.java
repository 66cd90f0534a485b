/*
 * Spring Data repository for messages; findByUid returns all of one user's messages so they can be
 * marked read together.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.Message;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MessageRepository extends JpaRepository<Message, Long> {

  List<Message> findByUid(String uid);
}
