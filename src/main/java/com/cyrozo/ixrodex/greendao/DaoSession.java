/*
 * Builds one instance of each of the six DAOs for a session, each on its own clone of the master's
 * DaoConfig so that identity caches belong to this session only. registerDao links each entity
 * class to its DAO in the base class, so generic session calls are routed by the entity's type.
 * clear empties every DAO's identity cache without touching the database rows.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig meetingDaoConfig;
    private final DaoConfig noticationDaoConfig;
    private final DaoConfig attendeeDaoConfig;
    private final DaoConfig inboxItemDaoConfig;
    private final DaoConfig chatItemDaoConfig;

    private final UserDao userDao;
    private final MeetingDao meetingDao;
    private final NoticationDao noticationDao;
    private final AttendeeDao attendeeDao;
    private final InboxItemDao inboxItemDao;
    private final ChatItemDao chatItemDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held by DaoMaster, which other
        // sessions clone too; the scope type decides which identity cache the config gets.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        meetingDaoConfig = daoConfigMap.get(MeetingDao.class).clone();
        meetingDaoConfig.initIdentityScope(type);

        noticationDaoConfig = daoConfigMap.get(NoticationDao.class).clone();
        noticationDaoConfig.initIdentityScope(type);

        attendeeDaoConfig = daoConfigMap.get(AttendeeDao.class).clone();
        attendeeDaoConfig.initIdentityScope(type);

        inboxItemDaoConfig = daoConfigMap.get(InboxItemDao.class).clone();
        inboxItemDaoConfig.initIdentityScope(type);

        chatItemDaoConfig = daoConfigMap.get(ChatItemDao.class).clone();
        chatItemDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have their identity scopes, because each DAO
        // takes the scope from its config.
        userDao = new UserDao(userDaoConfig, this);
        meetingDao = new MeetingDao(meetingDaoConfig, this);
        noticationDao = new NoticationDao(noticationDaoConfig, this);
        attendeeDao = new AttendeeDao(attendeeDaoConfig, this);
        inboxItemDao = new InboxItemDao(inboxItemDaoConfig, this);
        chatItemDao = new ChatItemDao(chatItemDaoConfig, this);

        // Lets base-class methods that take a plain entity object find the right DAO from that
        // object's class.
        registerDao(User.class, userDao);
        registerDao(Meeting.class, meetingDao);
        registerDao(Notication.class, noticationDao);
        registerDao(Attendee.class, attendeeDao);
        registerDao(InboxItem.class, inboxItemDao);
        registerDao(ChatItem.class, chatItemDao);
    }
    
    public void clear() {
        // Drops cached entity objects so later loads read fresh from the database.
        userDaoConfig.getIdentityScope().clear();
        meetingDaoConfig.getIdentityScope().clear();
        noticationDaoConfig.getIdentityScope().clear();
        attendeeDaoConfig.getIdentityScope().clear();
        inboxItemDaoConfig.getIdentityScope().clear();
        chatItemDaoConfig.getIdentityScope().clear();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public MeetingDao getMeetingDao() {
        return meetingDao;
    }

    public NoticationDao getNoticationDao() {
        return noticationDao;
    }

    public AttendeeDao getAttendeeDao() {
        return attendeeDao;
    }

    public InboxItemDao getInboxItemDao() {
        return inboxItemDao;
    }

    public ChatItemDao getChatItemDao() {
        return chatItemDao;
    }

}
