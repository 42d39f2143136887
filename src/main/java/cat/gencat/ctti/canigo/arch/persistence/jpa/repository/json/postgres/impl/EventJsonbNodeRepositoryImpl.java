/*
 * Ties the inherited country lookup to the EventJsonbNode entity by handing its class to the
 * Querydsl support base.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJsonbNode;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonbNodeRepository;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonbNodeRepositoryCustom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public class EventJsonbNodeRepositoryImpl extends EventJsonBaseRepositoryImpl implements EventJsonbNodeRepositoryCustom {

    public EventJsonbNodeRepositoryImpl() {
        super(EventJsonbNode.class);
    }

    @Autowired
    @Lazy
    private EventJsonbNodeRepository eventRepository;
}
